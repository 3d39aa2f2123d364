package androidx.databinding;

/**
 * The app's binder mapper, which the data-binding compiler writes per app and DataBindingUtil
 * loads by this name: it collects the mapper of each module that has data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new saldo.utils.DataBinderMapperImpl());
  }
}
