package ru.cynetro.petrovich;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below. The base adapters mapper comes first,
        // then the feature module mappers.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.cynetro.petrovich.media.DataBinderMapperImpl());
        result.add(new ru.cynetro.petrovich.onboarding.DataBinderMapperImpl());
        return result;
    }
}
