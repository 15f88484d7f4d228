// Stand-in for the data-binding runtime (not served by any registry here), written from its callers.
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks: the app module's mapper (which brings in the
 * mappers it depends on) and the viewer module's mapper, the latter once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new oxford.learners.bookshelf.DataBinderMapperImpl());
    addMapper("com.cyvenex.viewer.DataBinderMapperImpl");
  }

  /** Adds a module mapper named by class; a module whose mapper is not built is skipped. */
  private void addMapper(String className) {
    try {
      addMapper((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | LinkageError e) {
      // not in this build
    }
  }
}
