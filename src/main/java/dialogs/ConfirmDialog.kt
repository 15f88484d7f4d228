/*
 * Shows the confirm layout as a dialog and hands both button clicks to one caller-supplied
 * listener, which tells them apart by view id.
 */
package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import oxford.learners.bookshelf.R

/**
 * 확인 다이얼로그
 * 두 버튼에 같은 클릭 리스너를 지정한다.
 */
class ConfirmDialog : AppCompatDialog {

    /** 다이얼로그를 초기화한다 */
    constructor(context: Context, listener: View.OnClickListener) : super(context) {
        getWindow()!!.setBackgroundDrawableResource(R.drawable.confirm_window_background)
        requestWindowFeature(1)
        setContentView(R.layout.quiz_confirm_dialog)
        findViewById<View?>(R.id.confirm_primary_button)?.setOnClickListener(listener)
        // Unlike the primary button, this one must exist in the layout.
        findViewById<View?>(R.id.confirm_secondary_button)!!.setOnClickListener(listener)
    }
}
