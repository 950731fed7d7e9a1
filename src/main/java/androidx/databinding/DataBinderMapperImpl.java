/*
 * The constructor adds the com.syvavel.phone mapper, so the merged lookups that DataBindingUtil
 * makes also reach that package's layouts.
 */
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name, as the Android build generates it:
 * it joins the app's own mapper, which adds those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvavel.phone.DataBinderMapperImpl());
  }
}
