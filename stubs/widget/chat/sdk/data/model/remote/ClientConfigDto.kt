// Stand-in for the chat widget SDK's client config as the page sends it (vendor SDK, not served).
package widget.chat.sdk.data.model.remote

data class ClientConfigDto(val clientId: String)
