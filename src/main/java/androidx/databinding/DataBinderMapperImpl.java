package androidx.databinding;

/**
 * What the data-binding compiler generates in the app: the mapper that DataBindingUtil loads. It
 * adds the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sydenex.android.cep.DataBinderMapperImpl());
  }
}
