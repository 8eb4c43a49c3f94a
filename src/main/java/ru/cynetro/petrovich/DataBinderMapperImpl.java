/*
 * Acts as the app package's data binding mapper but binds no layouts itself: every lookup method
 * answers null or 0 for any input. Its only real output is collectDependencies, which names the
 * base adapters, media and onboarding mappers, so any binding has to come from those.
 */
package ru.cynetro.petrovich;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, in this order; each call builds new
        // mapper instances and a new list instead of reusing earlier ones.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.cynetro.petrovich.media.DataBinderMapperImpl());
        result.add(new ru.cynetro.petrovich.onboarding.DataBinderMapperImpl());
        return result;
    }
}
