package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatCheckBox
import oxford.learners.bookshelf.R
import com.taldaro.viewer.BookConfig
import database.UserAccount
import kotlin.jvm.JvmStatic
import android.context.SettingsStore

/**
 * 동의 다이얼로그
 * 동의 화면 레이아웃을 다이얼로그로 표시하고 클릭되면 닫는다.
 */
class AgreeDialog : AppCompatDialog, View.OnClickListener {

    /** 버튼 클릭 확장 포인트 */
    private var listener: View.OnClickListener? = null

    /** 다이얼로그를 초기화한다 */
    constructor(context: Context) : super(context) {
        getWindow()!!.setBackgroundDrawableResource(R.drawable.agree_window_background)
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(1)
        setContentView(R.layout.agree_dialog)
        findViewById<View?>(R.id.agree_close_button)?.setOnClickListener(this)
        findViewById<View?>(R.id.agree_button)?.setOnClickListener(this)
    }

    /** 클릭을 전달하고, 동의 시 기록을 저장한 뒤 닫는다 */
    override fun onClick(view: View) {
        // The outside listener runs first, for both buttons, before the record is saved and the
        // dialog closes.
        listener?.onClick(view)
        // 동의 버튼이고 체크박스가 선택되어 있으면 동의 기록을 저장한다.
        if (R.id.agree_button == view.id) {
            // The checkbox is read only for the agree button. Closing never saves the record.
            val checkBox = findViewById<View?>(R.id.agree_remember_checkbox) as AppCompatCheckBox
            if (checkBox.isChecked()) {
                // The record is kept per user and book, so another account or book shows the
                // dialog again.
                SettingsStore.putBoolean(getContext(), getFlushedKey(getContext()), true)
            }
        }
        // The dialog closes on every click, whatever the listener did.
        dismiss()
    }

    /** 버튼 클릭 리스너를 지정한다 */
    fun setListener(listener: View.OnClickListener): AgreeDialog {
        this.listener = listener
        return this
    }

    companion object KeyHelper {
        /** 기록 key를 만든다 */
        @JvmStatic
        fun getFlushedKey(context: Context): String {
            val uid = UserAccount.getUid(context)
            val bid = BookConfig.bid
            // For example, uid "u1" and bid "b2" give "u1-b2-agree-drawing-flushed".
            return uid + "-" + bid + "-agree-drawing-flushed"
        }
    }
}
