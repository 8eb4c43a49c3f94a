// Stand-in for the Galvenor SDK's Firebase push module (vendor SDK, not served): the push
// provider the app hands to Galvenor.init.
package cloud.galvenor.galvenor_firebase

object GalvenorFirebase
