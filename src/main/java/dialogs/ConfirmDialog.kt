package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.p_2
import com.fenvezo.IpfResources.Drawables
import com.cyvenex.viewer.AppResources.IdResources
import com.cyvenex.viewer.AppResources.LayoutResources

/**
 * 확인 다이얼로그
 * 두 버튼에 같은 클릭 리스너를 지정한다.
 */
class ConfirmDialog : p_2 {

    /** 다이얼로그를 초기화한다 */
    constructor(context: Context, listener: View.OnClickListener) : super(context) {
        getWindow()!!.setBackgroundDrawableResource(Drawables.windowBackground)
        requestWindowFeature(1)
        setContentView(LayoutResources.confirmLayout)
        // Both buttons share one listener, so it must tell them apart by view id. The dialog does
        // not close itself.
        findViewById<View?>(IdResources.primaryButton)?.setOnClickListener(listener)
        // The layout must contain the secondary button, or this throws.
        findViewById<View?>(IdResources.secondaryButton)!!.setOnClickListener(listener)
    }
}
