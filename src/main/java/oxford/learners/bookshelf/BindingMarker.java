/*
 * Empty class whose only content is the data binding build-info annotation.
 */
package oxford.learners.bookshelf;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingMarker {

}
