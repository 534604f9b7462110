package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it lists the app module's mapper, whose
 * dependencies bring in the base library's and the adapters' mappers.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new talnebex.net.facetofacejobprojrct.DataBinderMapperImpl());
    }
}
