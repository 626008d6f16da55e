package androidx.databinding;

/**
 * The data-binding compiler writes this class for the app: DataBindingUtil creates it
 * (new androidx.databinding.DataBinderMapperImpl()) and looks every layout up through it.
 * It hands on to the app's own mapper, whose collectDependencies() brings in the mappers
 * of the libraries (MergedDataBinderMapper adds those in turn).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalletia.woodsquare.DataBinderMapperImpl());
  }
}
