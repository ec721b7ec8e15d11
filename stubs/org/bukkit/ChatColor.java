package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the colour and format codes that the plug-in names. */
public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
