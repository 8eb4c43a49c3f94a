/*
 * Gathers device, app and user facts through an Android context and formats them as text for error
 * reports and request headers. getDeviceAndVersionInformation builds a block of labelled lines and
 * calls getDeviceUuid and getAppInstallSource for two of its values. getUserInformation formats
 * the profile fields of a given user in the same layout. Labels come from string resources through
 * the single context field. The services line reads a static field of the application class, so
 * its value depends on what that field holds at call time.
 */
package ru.cynetro.petrovich.data.repository;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import okhttp3.OkHttp;

import java.io.IOException;

import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.common.services.mobile.MobileServicesType;
import ru.cynetro.petrovich.data.model.AppInstallSource;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.extensions.DateConverter;
import device.id.DeviceId;

public class ResourceRepository {

    /**
     * Set once in the constructor. Used for string resources, the package manager and the device
     * id.
     */
    private final Context context;

    public ResourceRepository(Context context) {
        this.context = context;
    }

    /**
     * Returns device identifier.
     */
    public String getDeviceUuid() {
        // A new DeviceId is made on each call. The value is whatever it yields for this
        // context.
        return new DeviceId(context).getDeviceId().toString();
    }

    /**
     * Returns string describing user-agent.
     */
    public String getUserAgent() throws IOException {
        // The fixed app version string after passing through DateConverter. The result fills the
        // shopapp part of the user agent.
        final String version = DateConverter.convert("1.34.2-google");
        String defaultUserAgent = "okhttp/" + OkHttp.VERSION;
        if (TextUtils.isEmpty(defaultUserAgent) || !defaultUserAgent.contains("okhttp/")) {
            defaultUserAgent = "okhttp/" + version;
        }
        // The result has the form "okhttp/<library version> shopapp/<converted version>", with a
        // single space between the two parts.
        defaultUserAgent += " shopapp/" + version;
        return defaultUserAgent;
    }

    /**
     * Returns string containing device and app version information.
     */
    public String getDeviceAndVersionInformation() {
        // Chosen from the static mobileServices value. GMS and HMS each get their own label. Any
        // other value, including null, gets the error-value label.
        String serviceName;
        if (PetrovichApplication.mobileServices == MobileServicesType.GMS) {
            serviceName = context.getString(R.string.error_report_services_gms);
        } else if (PetrovichApplication.mobileServices == MobileServicesType.HMS) {
            serviceName = context.getString(R.string.error_report_services_hms);
        } else {
            serviceName = context.getString(R.string.error_report_error_value);
        }

        // Starts with a blank line so the block can be appended after other report text. Each line
        // after that is "label: value", with values taken from Build, the device id, the service
        // name and the install source. The block ends with a fixed build string and no trailing
        // newline.
        return "\n\n"
                + context.getString(R.string.error_report_param_os) + ": " + Build.VERSION.RELEASE + "\n"
                + context.getString(R.string.error_report_param_firmware) + ": " + Build.VERSION.INCREMENTAL + "\n"
                + context.getString(R.string.error_report_param_brand) + ": " + Build.BRAND + "\n"
                + context.getString(R.string.error_report_param_device) + ": " + Build.DEVICE + "\n"
                + context.getString(R.string.error_report_param_model) + ": " + Build.MODEL + "\n"
                + context.getString(R.string.error_report_param_device_id) + ": " + getDeviceUuid() + "\n"
                + context.getString(R.string.error_report_param_services) + ": " + serviceName + "\n"
                + context.getString(R.string.error_report_param_install_source) + ": " + getAppInstallSource().getValue() + "\n"
                + context.getString(R.string.error_report_param_build_version) + ": 1.34.2-google(2869)";
    }

    public AppInstallSource getAppInstallSource() {
        // Asks the package manager which installer installed the package with this fixed name. A
        // null answer means no installer was recorded.
        String installerPackageName = context.getPackageManager().getInstallerPackageName("ru.cynetro.petrovich");

        if (installerPackageName == null) {
            return AppInstallSource.UNKNOWN;
        }

        // Known installer names map to sources: the Play store, the Huawei app market, or either
        // package installer for a manual APK install. Any other name falls back to UNKNOWN.
        if (installerPackageName.equals("com.android.vending")) {
            return AppInstallSource.GOOGLE_PLAY;
        } else if (installerPackageName.equals("com.huawei.appmarket")) {
            return AppInstallSource.APP_GALLERY;
        } else if (installerPackageName.equals("com.android.packageinstaller") ||
                installerPackageName.equals("com.google.android.packageinstaller")) {
            return AppInstallSource.APK;
        } else {
            return AppInstallSource.UNKNOWN;
        }
    }

    /**
     * Returns string containing user information.
     *
     * @param user user model
     */
    public String getUserInformation(User user) {
        // A null user gives an empty string, so callers can append the result without a check.
        if (user == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        String id = String.valueOf(user.getId());
        String email = user.getEmail();
        String phone = user.getPhone();
        String firstName = user.getFirstName();
        String lastName = user.getLastName();

        // Fields are appended in the order email, phone, first name, last name, id. Any field that
        // is null or empty is skipped, since TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(email)) {
            stringBuilder.append("\n\n")
                    .append(context.getString(R.string.profile_screen_email))
                    .append(": ")
                    .append(email);
        }

        if (!TextUtils.isEmpty(phone)) {
            // The first field written gets a blank-line prefix and each later one a single
            // newline, so this text lines up with the device block. Example: with only email "a@b"
            // and id 5, the result is "\n\n<email label>: a@b\n<id label>: 5".
            if (stringBuilder.length() == 0) {
                stringBuilder.append("\n\n");
            } else {
                stringBuilder.append('\n');
            }
            stringBuilder.append(context.getString(R.string.profile_screen_phone))
                    .append(": ")
                    .append(phone);
        }

        if (!TextUtils.isEmpty(firstName)) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append("\n\n");
            } else {
                stringBuilder.append('\n');
            }
            stringBuilder.append(context.getString(R.string.profile_screen_first_name))
                    .append(": ")
                    .append(firstName);
        }

        if (!TextUtils.isEmpty(lastName)) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append("\n\n");
            } else {
                stringBuilder.append('\n');
            }
            stringBuilder.append(context.getString(R.string.profile_screen_second_name))
                    .append(": ")
                    .append(lastName);
        }

        if (!TextUtils.isEmpty(id)) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append("\n\n");
            } else {
                stringBuilder.append('\n');
            }
            stringBuilder.append(context.getString(R.string.profile_screen_user_id))
                    .append(": ")
                    .append(id);
        }

        return stringBuilder.toString();
    }

}
