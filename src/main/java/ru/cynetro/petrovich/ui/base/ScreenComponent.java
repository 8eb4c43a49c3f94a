package ru.cynetro.petrovich.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tbruyelle.rxpermissions.RxPermissions;

import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.remote.GeocoderApiService;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;
import ru.cynetro.petrovich.data.remoteconfig.common.AppConfig;
import ru.cynetro.petrovich.data.remoteconfig.common.FirebaseConfigWrapper;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;

/**
 * The old screens' component, doing at run time what their Dagger component did: fills each
 * {@code @Inject} field of a screen with an instance built through the type's {@code @Inject}
 * constructor (its parameters resolved the same way), or, for the data layer's classes, through
 * the static {@code newInstance} of their generated {@code _Factory}; it keeps one instance of
 * {@code @Singleton} types, of the factories' classes and of the values bound here; a screen's
 * {@code RxPermissions} is its own.
 */
public final class ScreenComponent {

    private static ScreenComponent instance;

    private final Map<Class<?>, Object> singletons = new HashMap<>();

    private ScreenComponent(Application application) {
        singletons.put(Application.class, application);
        singletons.put(Context.class, application);
    }

    public static synchronized ScreenComponent of(Application application) {
        if (instance == null || instance.singletons.get(Application.class) != application) {
            instance = new ScreenComponent(application);
        }
        return instance;
    }

    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        // A screen's permission requester asks on behalf of that screen.
                        boolean permissions = field.getType() == RxPermissions.class && target instanceof Activity;
                        field.set(target, permissions ? new RxPermissions((Activity) target) : get(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public void injectSearchOrder(Object target) {
        inject(target);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object known = singletons.get(type);
        if (known != null) return (T) known;
        Object provided = provide(type);
        if (provided != null) {
            singletons.put(type, provided);
            return (T) provided;
        }
        Constructor<?> constructor = null;
        for (Constructor<?> candidate : type.getDeclaredConstructors()) {
            if (candidate.isAnnotationPresent(Inject.class)) constructor = candidate;
        }
        try {
            if (constructor == null) {
                Method newInstance = factoryMethod(type);
                T created = (T) newInstance.invoke(null, resolve(newInstance.getParameterTypes()));
                singletons.put(type, created);
                return created;
            }
            constructor.setAccessible(true);
            T created = (T) constructor.newInstance(resolve(constructor.getParameterTypes()));
            inject(created);
            if (type.isAnnotationPresent(Singleton.class)) singletons.put(type, created);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /** What the old application module provided: the old API clients, the server setting, the remote config and the app's analytics. */
    private Object provide(Class<?> type) {
        PetrovichApplication application = (PetrovichApplication) singletons.get(Application.class);
        if (type == PetrovichApiService.class) return PetrovichApiService.Creator.newPetrovichApiService(application);
        if (type == GeocoderApiService.class) {
            return GeocoderApiService.Creator.newGeocoderApiService(application, get(PreferencesHelper.class), get(PetrovichApiService.class));
        }
        if (type == AnalyticsManager.class) return application.analyticsManager;
        if (type == EndpointRepository.class) return new EndpointRepository(application, application.appInfoRepository);
        if (type == AppConfig.class) return new FirebaseConfigWrapper(FirebaseRemoteConfig.getInstance());
        return null;
    }

    private Object[] resolve(Class<?>[] types) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) args[i] = get(types[i]);
        return args;
    }

    private static Method factoryMethod(Class<?> type) {
        try {
            for (Method method : Class.forName(type.getName() + "_Factory").getMethods()) {
                if (method.getName().equals("newInstance") && Modifier.isStatic(method.getModifiers())) return method;
            }
        } catch (ClassNotFoundException ignored) {
        }
        throw new IllegalStateException("No @Inject constructor or factory for " + type.getName());
    }
}
