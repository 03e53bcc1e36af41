package androidx.databinding;

/**
 * Written by the data-binding compiler in an Android build: DataBindingUtil looks this class up by
 * name and it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new dev.renlalin.wearliveboxremote.DataBinderMapperImpl());
    }
}
