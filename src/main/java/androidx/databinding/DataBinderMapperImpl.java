package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates when it is first used. The binding compiler normally
 * writes this class into the app; here it is kept as source. It merges the app's own mapper, and
 * through its collectDependencies() the mappers of the libraries, so a layout id or tag is looked
 * up in each of them in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalbevex.myy.DataBinderMapperImpl());
  }
}
