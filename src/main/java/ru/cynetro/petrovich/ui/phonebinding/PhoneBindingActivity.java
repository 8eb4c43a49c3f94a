package ru.cynetro.petrovich.ui.phonebinding;

import android.content.Context;
import android.content.Intent;

import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.model.user.UserType;
import ru.cynetro.petrovich.ui.profile.phoneedit.PhoneEditActivity;

/**
 * Binds a phone to the user: the phone edit screen (a binding's code comes from the same endpoint as
 * a phone change's), opened on the phone given.
 */
public class PhoneBindingActivity extends PhoneEditActivity {

    public static Intent createIntent(Context context, String phone, String formattedPhone) {
        User user = new User(0, 0, UserType.FIZ, null, null, phone, null, null, null, null, null, null, null);
        return PhoneEditActivity.newIntent(context, user).setClass(context, PhoneBindingActivity.class);
    }
}
