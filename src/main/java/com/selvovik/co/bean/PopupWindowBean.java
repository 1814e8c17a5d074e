package com.selvovik.co.bean;

/**
 * One entry of a screen's top-bar menu (BaseActivity.switchUnitWindow): its icon and text
 * resources and the number it reports when tapped (0 for none of its own: the entry's place in
 * the menu is reported then).
 */
public class PopupWindowBean {

    private final int icon;
    private final int text;
    private final int position;

    public PopupWindowBean(int icon, int text, int position) {
        this.icon = icon;
        this.text = text;
        this.position = position;
    }

    public int getIcon() {
        return icon;
    }

    public int getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The same entry: same icon, text and number.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PopupWindowBean)) {
            return false;
        }
        PopupWindowBean bean = (PopupWindowBean) other;
        return icon == bean.icon && text == bean.text && position == bean.position;
    }

    @Override
    public int hashCode() {
        return (icon * 31 + text) * 31 + position;
    }
}
