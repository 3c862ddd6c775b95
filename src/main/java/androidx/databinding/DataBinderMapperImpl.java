package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads (the data-binding compiler's generated class): the app
 * module's mapper (com.velveria.oc.m01.main, beside MainApplication), which lists the mappers of the
 * other modules as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velveria.oc.m01.main.DataBinderMapperImpl());
    }
}
