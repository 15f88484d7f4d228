/*
 * Immutable pair of final fields; this class gives no meaning to mode values other than 1.
 */
package audiolink;

/**
 * Binds an audio link to the menu's audio panel: open tells whether the panel opens or closes;
 * mode 1 leaves the panel as it is.
 */
public class AudioLinkBind {

	public final int mode;
	public final boolean open;

	public AudioLinkBind(int mode, boolean open) {
		this.mode = mode;
		this.open = open;
	}
}
