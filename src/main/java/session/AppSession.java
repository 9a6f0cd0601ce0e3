package session;

/** The session's state the older menus keep: the code of the menu group the user is in ("2": public services). */
public final class AppSession {
    public static final AppSession current = new AppSession();
    private String menuCode;

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }
}
