package models;

/** An explore category: its name and icon. */
public class JelajahCategory {
    private final String name;
    private final int drawable;

    public JelajahCategory(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
