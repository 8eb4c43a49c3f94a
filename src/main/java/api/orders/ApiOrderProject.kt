/*
 * Holds a project's name and clue, with the clue read under either the camelCase or the snake_case
 * key.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderProject(
        @SerializedName(value = "projectClue", alternate = ["project_clue"]) var projectClue: String? = null,
        @SerializedName("name") var name: String? = null
)
