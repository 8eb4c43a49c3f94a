/*
 * Maps each profile value onto one key in one of three preference stores given to the constructor,
 * with a getter and a setter per value. Booleans read false when unset, numbers read null when
 * unset, and the city round-trips through Gson JSON. A value's getter and setter must name the
 * same store and key, since nothing else ties them together. The three stores are also handed out
 * as they are to callers that use them directly.
 */
package profile.citystorage;

import com.google.gson.Gson;
import preferences.AppPreferencesStorage;
import preferences.UserIndependentPreferencesStorage;
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences;
import ru.cynetro.petrovich.profile.data.model.CityShort;

/**
 * The profile's stored values: the sign-in and permission flags live in the regular preferences;
 * the chosen city, its id, the onboarding flag and the user id in the preferences that survive a
 * logout; the secured preferences hold the session.
 */
public final class ProfileCityStorage {
  /**
   * Only these keys have constants; the rest are written inline, so renaming one means changing it
   * in both its getter and its setter.
   */
  private static final String CITY = "profile_city";
  private static final String IS_SIGNED_IN = "profile_is_signed_in";
  private static final String USER_ID = "profile_user_id";

  private final SecuredSharedPreferences securedPreferences;
  private final AppPreferencesStorage regularPreferences;
  private final UserIndependentPreferencesStorage userIndependentPreferences;
  private final Gson gson = new Gson();

  public ProfileCityStorage(SecuredSharedPreferences securedPreferences,
      AppPreferencesStorage regularPreferences,
      UserIndependentPreferencesStorage userIndependentPreferences) {
    this.securedPreferences = securedPreferences;
    this.regularPreferences = regularPreferences;
    this.userIndependentPreferences = userIndependentPreferences;
  }

  public SecuredSharedPreferences getSecuredPreferences() {
    return securedPreferences;
  }

  public AppPreferencesStorage getRegularPreferences() {
    return regularPreferences;
  }

  public UserIndependentPreferencesStorage getUserIndependentPreferences() {
    return userIndependentPreferences;
  }

  public CityShort getCity() {
    String json = userIndependentPreferences.getString(CITY, null);
    // With nothing stored the result is null, without parsing anything.
    return json == null ? null : gson.fromJson(json, CityShort.class);
  }

  /**
   * Gson writes a null city as the text "null", which getCity parses back to null.
   */
  public void setCity(CityShort city) {
    userIndependentPreferences.edit().putString(CITY, gson.toJson(city)).apply();
  }

  public void setIsSignedIn(boolean value) {
    setFlag(IS_SIGNED_IN, value);
  }

  public void setUserID(String userId) {
    userIndependentPreferences.edit().putString(USER_ID, userId).apply();
  }

  /**
   * No default: an unset loyalty value reads as null.
   */
  public String getUserLoyalty() {
    return regularPreferences.getString("user_loyalty", null);
  }

  public void setUserLoyalty(String value) {
    regularPreferences.edit().putString("user_loyalty", value).apply();
  }

  /**
   * Checks contains first, so an unset page reads as null while a stored 0 reads as 0; the getInt
   * default is never returned.
   */
  public Integer getLastShownPage() {
    return userIndependentPreferences.getPreferences().contains("last_shown_page")
        ? userIndependentPreferences.getPreferences().getInt("last_shown_page", 0) : null;
  }

  public void setLastShownPage(int value) {
    userIndependentPreferences.edit().putInt("last_shown_page", value).apply();
  }

  /**
   * Follows the same null-when-unset rule as getLastShownPage, but in the regular store, through
   * getNumber.
   */
  public Integer getOpenedWithoutPincode() {
    return getNumber("opened_without_pincode");
  }

  public void setOpenedWithoutPincode(int value) {
    regularPreferences.edit().putInt("opened_without_pincode", value).apply();
  }

  /**
   * Each boolean flag here defaults to false, so an unwritten flag reads as not passed, not shown
   * or not requested.
   */
  public boolean getOnboardingPermissionNotificationsIsPassed() {
    return regularPreferences.getBoolean("onboarding_permission_notifications_passed", false);
  }

  public void setOnboardingPermissionNotificationsIsPassed(boolean value) {
    setFlag("onboarding_permission_notifications_passed", value);
  }

  public boolean isOnboardingPermissionLocationShown() {
    return regularPreferences.getBoolean("onboarding_permission_location_shown", false);
  }

  public void setOnboardingPermissionLocationShown(boolean value) {
    setFlag("onboarding_permission_location_shown", value);
  }

  public boolean isSubdivisionsPermissionLocationShown() {
    return regularPreferences.getBoolean("subdivisions_permission_location_shown", false);
  }

  public void setSubdivisionsPermissionLocationShown(boolean value) {
    setFlag("subdivisions_permission_location_shown", value);
  }

  public boolean isUserRefusedSignIn() {
    return regularPreferences.getBoolean("user_refused_sign_in", false);
  }

  public void setUserRefusedSignIn(boolean value) {
    setFlag("user_refused_sign_in", value);
  }

  public boolean isLocationPermissionNeverShow() {
    return regularPreferences.getBoolean("location_permission_never_show", false);
  }

  public void setLocationPermissionNeverShow(boolean value) {
    setFlag("location_permission_never_show", value);
  }

  /**
   * Read and written in the user-independent store; moving only one side to another store would
   * make the flag always read false.
   */
  public boolean isProfileOnboardingShown() {
    return userIndependentPreferences.getBoolean("profile_onboarding_shown", false);
  }

  public void setIsProfileOnboardingShown(boolean value) {
    userIndependentPreferences.edit().putBoolean("profile_onboarding_shown", value).apply();
  }

  public boolean isSignInOrUpFlowCompleted() {
    return regularPreferences.getBoolean("sign_in_or_up_flow_completed", false);
  }

  public void setIsSignInOrUpFlowCompleted(boolean value) {
    setFlag("sign_in_or_up_flow_completed", value);
  }

  /**
   * Set to true by SetStoragePermissionRequestedUseCase and read by
   * GetStoragePermissionRequestedUseCase, both through the Kotlin property
   * storagePermissionsRequested.
   */
  public boolean getStoragePermissionsRequested() {
    return regularPreferences.getBoolean("storage_permissions_requested", false);
  }

  public void setStoragePermissionsRequested(boolean value) {
    setFlag("storage_permissions_requested", value);
  }

  /**
   * getInt needs a default, so contains decides first: e.g. absent gives null, a stored 5 gives 5.
   */
  private Integer getNumber(String key) {
    return regularPreferences.getPreferences().contains(key)
        ? regularPreferences.getPreferences().getInt(key, 0) : null;
  }

  /**
   * Every boolean setter except the profile onboarding one goes through here, so those flags all
   * land in the regular store.
   */
  private void setFlag(String key, boolean value) {
    regularPreferences.edit().putBoolean(key, value).apply();
  }
}
