/*
 * Converts API profiles into domain Profile objects and stores them encrypted. toEntity serializes
 * a Profile to JSON and encrypts it with AES/CBC under the key store's profile key, and fromEntity
 * reverses these steps. Both methods lock on the shared AesKeyProvider and pass the IV through it,
 * so fromEntity needs the IV written by the toEntity call that produced that entity.
 */
package profile.mapper

import android.util.Base64
import app.diffutil.biMapOf
import app.numeric.booleanOrDefault
import app.numeric.listOrEmpty
import app.numeric.stringOrEmpty
import crypto.AesKeyProvider
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import json.JsonConverter
import ru.cynetro.petrovich.profile.data.db.entity.ProfileEntity
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.data.remote.model.ApiProfile

class ProfileMapper @Inject constructor(
  private val gson: JsonConverter,
  private val cryptoManager: AesKeyProvider,
  private val subscriptionMapper: SubscriptionMapper,
  private val profileSettingsMapper: ProfileSettingsMapper
) {

  /**
   * Pairs the guest and registered API profile types with their domain types.
   */
  private val profileTypes = biMapOf(
    ApiProfile.Type.GUEST to Profile.Type.GUEST,
    ApiProfile.Type.REGISTERED to Profile.Type.REGISTERED
  )

  /**
   * A null profile still maps. The id becomes -1, text fields go through stringOrEmpty, flags
   * default to false and settings stay null.
   */
  fun toProfile(profile: ApiProfile?): Profile = Profile(
    id = profile?.userId ?: -1,
    login = stringOrEmpty(profile?.login),
    email = stringOrEmpty(profile?.email),
    phone = stringOrEmpty(profile?.phone),
    userName = stringOrEmpty(profile?.username),
    firstName = stringOrEmpty(profile?.firstName),
    lastName = stringOrEmpty(profile?.lastName),
    subscription = subscriptionMapper.toSubscription(profile?.subscription),
    labels = listOrEmpty(profile?.labels),
    isAllowedB2b = booleanOrDefault(profile?.isAllowedB2b, false),
    hasContractors = booleanOrDefault(profile?.hasContractors, false),
    cardNumber = stringOrEmpty(profile?.cardNumber),
    settings = profile?.settings?.let(profileSettingsMapper::toProfileSettings)
  )

  /**
   * The profile as JSON, encrypted with the key store's profile key (made on first use); the
   * cipher's IV is kept for fromEntity.
   */
  fun toEntity(profile: Profile): ProfileEntity {
    // Locking on the shared provider keeps this IV write and the IV read in fromEntity from
    // interleaving across threads.
    synchronized(cryptoManager) {
      // load(null) must run before the key store's entries can be read.
      val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
      val secretKey = (keyStore.getEntry("aesProfileKey", null) as? KeyStore.SecretKeyEntry)?.secretKey
        ?: AesKeyProvider.generateAesKey()
      // Encrypt mode is initialized without an IV, so the cipher picks a random one, which is read
      // back below.
      val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.ENCRYPT_MODE, secretKey) }
      val encrypted = cipher.doFinal(gson.toJson(profile).toByteArray(Charsets.UTF_8))
      // The IV is stored as Base64 with DEFAULT flags, and fromEntity decodes it the same way.
      cryptoManager.setIV(Base64.encodeToString(cipher.iv, Base64.DEFAULT))
      return ProfileEntity(Base64.encodeToString(encrypted, Base64.NO_WRAP))
    }
  }

  fun fromEntity(profile: ProfileEntity): Profile {
    synchronized(cryptoManager) {
      val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
      // Unlike toEntity, there is no fallback here: if the key entry is missing, this cast throws.
      val secretKey = (keyStore.getEntry("aesProfileKey", null) as KeyStore.SecretKeyEntry).secretKey

      // If this IV differs from the one used to encrypt the body, the first decrypted block comes
      // out wrong.
      val spec = IvParameterSpec(
        Base64.decode(
          cryptoManager.getIV(),
          Base64.DEFAULT
        )
      )

      val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
        init(
          Cipher.DECRYPT_MODE,
          secretKey,
          spec
        )
      }

      // NO_WRAP matches how toEntity encoded the body.
      val dencrepted = Base64.decode(profile.body, Base64.NO_WRAP)
      val decodedBody = String(cipher.doFinal(dencrepted), Charsets.UTF_8)

      // The JSON is parsed by the same JsonConverter that serialized it.
      return gson.fromJson(decodedBody, Profile::class.java)
    }
  }
}
