/*
 * The constructor loads a keystore provider class by name and reflectively invokes its static
 * no-argument install method. Any class, method, access or invocation failure is rethrown as a
 * KfsException.
 */
package keystore;

import com.huawei.wisesecurity.kfs.exception.KfsException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyStoreInstaller {
    public static volatile KeyStoreInstaller installer;

    public KeyStoreInstaller() throws KfsException {
        try {
            Class<?> clazz = Class.forName("com.huawei.security.keystore.HwUniversalKeyStoreProvider");
            Method installMethod = clazz.getMethod("install");
            installMethod.setAccessible(true);
            installMethod.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException
                | IllegalAccessException e) {
            // The cause's message is appended to a fixed prefix; if that message is null, the text
            // "null" is appended.
            throw new KfsException(new StringBuilder("install HwKeyStore fail:")
                    .append(e.getMessage())
                    .toString());
        }
    }
}
