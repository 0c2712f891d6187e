package androidx.databinding;

/**
 * The app's data-binding mapper (normally generated): DataBindingUtil loads it by name. Each module
 * mapper brings in the mappers its collectDependencies names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torvato.module_lzqcreation.DataBinderMapperImpl());
    addMapper(new com.example.module_dyk_third.DataBinderMapperImpl());
    addMapper(new com.example.module_dyk_second.DataBinderMapperImpl());
    addMapper(new com.example.module_lzq_xiaozujian_touxiang.DataBinderMapperImpl());
  }
}
