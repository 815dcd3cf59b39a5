/*
 * A JS model holding a target id and a background colour, and keeping a fixed on-screen size. The
 * colour is kept twice: as red, green and blue ints that getPropertyValue returns as an RGB for
 * the colour editor, and as a "#rrggbb" string that getBodyComponentXml writes as bgColor.
 * setColor is the one place that updates both forms and fires the change event, so every colour
 * update goes through it. setConstraint pins the size to 180 by 80. setAttribute parses bgColor
 * back into components.
 */
package jp.co.weltavo.laxide.model.js;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.views.properties.ColorPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

/**
 * YUIAPIのカラーアニメーション機能を利用するJSModel。
 * プレースのサイズ変更は不可。
 * 
 */
public class YuiColorAnimateJSModel extends JSBaseModel {

    /** プロパティ名(ターゲットID). */
    public static final String P_TARGET_ID = "_targetId";

    /** プロパティ名(カラー). */
    public static final String P_COLOR_ID = "_color";

    /** targetId. */
    private String targetId = "targetId";

    /** color. */
    private String color = "#FFFFFF";

    // サイズは固定
    private static final int HEIGHT = 80;

    /**
     * HEIGHT and WIDTH are written into the constraint on each setConstraint call, whatever size
     * was requested.
     */
    private static final int WIDTH = 180;

    /** カラー赤. */
    private int red;

    /** カラー緑. */
    private int green;

    /** カラー青. */
    private int blue;

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#getPropertyDescriptors()
     */
    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor[] descriptors = { //
        new TextPropertyDescriptor(P_TARGET_ID, "ターゲットコンポーネント"), //
                new ColorPropertyDescriptor(P_COLOR_ID, "カラー") //
        };
        return descriptors;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#getPropertyValue(java.lang.Object)
     */
    @Override
    public Object getPropertyValue(Object id) {
        if (id.equals(P_TARGET_ID)) {
            return this.targetId;
        } else if (id.equals(P_COLOR_ID)) {
            // A new RGB is built from the stored ints on each call, while the XML uses the color
            // string.
            return new RGB(this.red, this.green, this.blue);
        }
        return null;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#isPropertySet(java.lang.Object)
     */
    @Override
    public boolean isPropertySet(Object id) {
        // Both known ids count as set regardless of value.
        if ((id.equals(P_TARGET_ID)) || //
                (id.equals(P_COLOR_ID))) {
            return true;
        }

        return false;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#setPropertyValue(java.lang.Object, java.lang.Object)
     */
    @Override
    public void setPropertyValue(Object id, Object value) {
        if (id.equals(P_TARGET_ID)) {
            this.setTargetId((String) value);
        } else if (id.equals(P_COLOR_ID)) {
            // The cast matches the RGB that the ColorPropertyDescriptor edits. Any other type
            // throws ClassCastException.
            this.setColor((RGB) value);
        }
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#setConstraint(org.eclipse.draw2d.geometry.Rectangle)
     */
    @Override
    public void setConstraint(final Rectangle constraint) {
        // The given Rectangle itself is stored and then resized, so the caller's object ends up
        // 180 wide and 80 high. x and y are copied out as decimal strings. A null constraint skips
        // these steps but still fires the event.
        super.constraint = constraint;
        if (super.constraint != null) {
            this.setX(Integer.toString(super.constraint.x));
            this.setY(Integer.toString(super.constraint.y));
            super.constraint.height = HEIGHT;
            super.constraint.width = WIDTH;
        }
        firePropertyChange("_constraint", null, constraint);
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#getBodyComponentXml()
     */
    @Override
    public String getBodyComponentXml() {
        // With the defaults the result is ` targetId="targetId"  bgColor="#FFFFFF" `.
        String xml = null;
        xml = this.getTargetForXml();
        xml = xml + this.getColorForXml();
        return xml;
    }

    /*
     * @see jp.co.weltavo.laxide.model.js.JSBaseModel#setAttribute(org.jdom.Element)
     */
    @Override
    public void setAttribute(Element element) {
        super.setAttribute(element);
        // The type is fixed after the base has processed the element, so it does not depend on the
        // element.
        super.setType("letsAjaxJs_js_yuiColorAnimate");
        // XMLからtargetIdをセット
        String targetIdAttr = element.getAttributeValue("targetId");
        this.setTargetId(targetIdAttr);

        // bgColor must be present and at least seven characters long, as in "#RRGGBB". A missing
        // attribute throws NullPointerException, and a shorter value throws
        // StringIndexOutOfBoundsException from the substrings below.
        String bgColorAttr = element.getAttributeValue("bgColor");
        int redInitialValue = 0x00;
        int greenInitialValue = 0x00;
        int blueInitialValue = 0x00;

        // Characters 1–2, 3–4 and 5 onward are the red, green and blue hex pairs, skipping the
        // '#'. For example, "#FF8000" gives 255, 128 and 0. A non-hex pair throws
        // NumberFormatException.
        String redStr = bgColorAttr.substring(1, 3);
        if (bgColorAttr.substring(1, 3) != null && !redStr.equals("")) {
            // The length checks read the current color field, not bgColor. With the initial
            // "#FFFFFF", or any string built by setColor from components up to 255, all three
            // checks pass.
            if (this.color.length() >= 3) {
                redInitialValue = Integer.parseInt(redStr, 16);
            }
        }
        String greenStr = bgColorAttr.substring(3, 5);
        if (greenStr != null && !greenStr.equals("")) {
            if (this.color.length() >= 5) {
                greenInitialValue = Integer.parseInt(greenStr, 16);
            }
        }
        String blueStr = bgColorAttr.substring(5);
        if (blueStr != null && !blueStr.equals("")) {
            if (this.color.length() == 7) { // #入れて7文字
                blueInitialValue = Integer.parseInt(blueStr, 16);
            }
        }
        // Going through setColor updates the ints, the hex string and the change event together.
        this.setColor(new RGB(redInitialValue, greenInitialValue, blueInitialValue));
    }

    /**
     * targetIdパラメータ集計.
     * 
     * @return targetId
     */
    private String getTargetForXml() {
        if (this.targetId == null) {
            // どこのテストでnull?
            return "";
        } else if (this.targetId.equals("")) {
            // targetIdが無いときはDefaultなのでnullでよい
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(" targetId=\"");
            sb.append(this.targetId);
            sb.append("\" ");
            return sb.toString();
        }
    }

    /**
     * targetId取得.
     * 
     * @return targetId
     */
    public String getTargetId() {
        return this.targetId;
    }

    /**
     * setTargetId.
     * 
     * @param targetId
     *            targetId
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
        firePropertyChange(P_TARGET_ID, null, targetId);
    }

    /**
     * カラー取得.
     * 
     * @return カラー
     */
    public String getColor() {
        return this.color;
    }

    /**
     * カラーセット.
     * 
     * @param cRGB
     *            カラー
     */
    public void setColor(RGB cRGB) {
        // Stores the components, then formats each one as lowercase hex, padding single digits
        // with a leading zero. For example, RGB(10, 0, 255) gives "0a", "00" and "ff", so color
        // becomes "#0a00ff".
        this.red = cRGB.red;
        this.green = cRGB.green;
        this.blue = cRGB.blue;

        String redColor = Integer.toString(this.red, 16);
        if (redColor.length() < 2) {
            redColor = "0" + redColor;
        }
        String greenColor = Integer.toString(this.green, 16);
        if (greenColor.length() < 2) {
            greenColor = "0" + greenColor;
        }
        String blueColor = Integer.toString(this.blue, 16);
        if (blueColor.length() < 2) {
            blueColor = "0" + blueColor;
        }
        this.color = "#" + redColor + greenColor + blueColor;
        // The new value in the event is the hex string, not the RGB.
        firePropertyChange(P_COLOR_ID, null, this.color);
    }

    /**
     * カラーパラメータ集計.
     * 
     * @return カラー
     */
    private String getColorForXml() {
        // A null or empty color omits the bgColor attribute.
        if (this.color == null) {
            // どこのテストでnull?
            return "";
        } else if (this.color.equals("")) {
            // カラーが無いときはDefaultなのでnullでよい
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(" bgColor=\"");
            sb.append(this.color);
            sb.append("\" ");
            return sb.toString();
        }
    }
}
