/*
 * Four empty marker classes that subscribers tell apart by type alone, since none of them carries
 * data.
 */
package events;

/**
 * Posted by the viewer menu when its bar or its audio panel opens or closes.
 */
public class MenuEvents {

	public static class MenuExpanded {
	}

	public static class MenuCollapsed {
	}

	public static class AudioOpened {
	}

	public static class AudioClosed {
	}
}
