package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.p_2
import androidx.appcompat.widget.AppCompatCheckBox
import com.fenvezo.IpfResources.Drawables
import com.cyvenex.viewer.AppResources.IdResources
import com.cyvenex.viewer.AppResources.LayoutResources
import com.taldaro.viewer.BookConfig
import database.UserAccount
import kotlin.jvm.JvmStatic
import prefs.FlushStore

/**
 * 동의 다이얼로그
 * 동의 화면 레이아웃을 다이얼로그로 표시하고 클릭되면 닫는다.
 */
class AgreeDialog : p_2, View.OnClickListener {

    /** 버튼 클릭 확장 포인트 */
    private var listener: View.OnClickListener? = null

    /** 다이얼로그를 초기화한다 */
    constructor(context: Context) : super(context) {
        getWindow()!!.setBackgroundDrawableResource(Drawables.windowBackground)
        // Window features must be requested before setContentView.
        requestWindowFeature(1)
        setContentView(LayoutResources.agreeLayout)
        findViewById<View?>(IdResources.closeButton)?.setOnClickListener(this)
        findViewById<View?>(IdResources.agreeButton)?.setOnClickListener(this)
    }

    /** 클릭을 전달하고, 동의 시 기록을 저장한 뒤 닫는다 */
    override fun onClick(view: View) {
        // The outside listener runs first, for both buttons, before the record is saved and the
        // dialog closes.
        listener?.onClick(view)
        // 동의 버튼이고 체크박스가 선택되어 있으면 동의 기록을 저장한다.
        if (IdResources.agreeButton == view.id) {
            // The checkbox is read only for the agree button. Closing never saves the record.
            val checkBox = findViewById<View?>(IdResources.rememberCheckbox) as AppCompatCheckBox
            if (checkBox.isChecked()) {
                // The record is kept per user and book, so another account or book shows the
                // dialog again.
                FlushStore.setFlushed(getContext(), getFlushedKey(getContext()), true)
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
