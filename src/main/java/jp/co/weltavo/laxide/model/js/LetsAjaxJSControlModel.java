/*
 * A JS model with two string settings, jsName (default "testFunction") and componentId (default
 * empty), edited through the property sheet and emitted as XML attributes. Property reads and
 * writes are dispatched by id to the fields and setters, and each setter fires a change event.
 * getBodyComponentXml concatenates a fragment for each non-empty setting. setAttribute reloads
 * both settings from a JDOM element and forces a fixed type string.
 */
package jp.co.weltavo.laxide.model.js;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.jdom.Element;

/**
 * LaxComponentJSサービスを提供するJSModel。
 */
public class LetsAjaxJSControlModel extends JSBaseModel {

	/** プロパティ名(JS名称). */
	public static final String P_JSNAME = "_jsName";

	/** プロパティ名(コンポーネントID). */
	public static final String P_COMPONENTID = "_componentId";

	/** jsName. */
	private String jsName = "testFunction";

	/** componentId. */
	private String componentId = "";

	/**
	 * getJsName.
	 * 
	 * @return jsName
	 */
	public String getJsName() {
		return jsName;
	}

	/**
	 * jsNameパラメータ集計.
	 * 
	 * @return JsName
	 */
	private String getJsNameForXml() {
		// A null or empty jsName contributes nothing, so no empty jsName="" attribute is ever
		// written.
		if (jsName == null) {
			// どこのテストでnull?
			return "";
		} else if (jsName.equals("")) {
			// JsNameが無いときはDefaultなのでnullでよい
			return "";
		} else {
			// Leading and trailing spaces let this fragment be joined directly with the
			// componentId fragment.
			StringBuilder sb = new StringBuilder();
			sb.append(" jsName=\"");
			sb.append(jsName);
			sb.append("\" ");
			return sb.toString();
		}
	}

	/**
	 * setJsName.
	 * 
	 * @param jsName
	 *            jsName
	 */
	public void setJsName(final String jsName) {
		this.jsName = jsName;
		firePropertyChange(P_JSNAME, null, jsName);
	}

	/*
	 * @see
	 * jp.co.weltavo.laxide.model.js.JSBaseModel#getPropertyDescriptors()
	 */
	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// The ids here must match the branches in getPropertyValue, setPropertyValue and
		// isPropertySet.
		IPropertyDescriptor[] descriptors = { //
		new TextPropertyDescriptor(P_COMPONENTID, "コンポーネントID"), //
				new TextPropertyDescriptor(P_JSNAME, "JSファイル名") }; //
		return descriptors;
	}

	/*
	 * @see
	 * jp.co.weltavo.laxide.model.js.JSBaseModel#getPropertyValue(java.lang.Object
	 * )
	 */
	@Override
	public Object getPropertyValue(Object id) {
		// id must not be null. Unknown ids return null.
		if (id.equals(P_JSNAME)) {
			return this.jsName;
		} else if (id.equals(P_COMPONENTID)) {
			return this.componentId;
		}
		return null;
	}

	/*
	 * @see
	 * jp.co.weltavo.laxide.model.js.JSBaseModel#isPropertySet(java.lang.Object)
	 */
	@Override
	public boolean isPropertySet(Object id) {
		// Both known ids count as set regardless of value. Any other id gives false.
		if ((id.equals(P_JSNAME)) || //
				(id.equals(P_COMPONENTID))) {
			return true;
		}

		return false;
	}

	/*
	 * @see
	 * jp.co.weltavo.laxide.model.js.JSBaseModel#setPropertyValue(java.lang.Object
	 * , java.lang.Object)
	 */
	@Override
	public void setPropertyValue(Object id, Object value) {
		// The value is cast to String, so a non-String value throws ClassCastException. Unknown
		// ids are silently ignored.
		if (id.equals(P_JSNAME)) {
			this.setJsName((String) value);
		} else if (id.equals(P_COMPONENTID)) {
			this.setComponentId((String) value);
		}
	}

	/*
	 * @see
	 * jp.co.weltavo.laxide.model.js.JSBaseModel#getBodyComponentXml()
	 */
	@Override
	public String getBodyComponentXml() {
		// With the defaults the result is ` jsName="testFunction" ` only, because the empty
		// componentId adds no fragment.
		String xml = null;
		xml = getJsNameForXml();
		xml = xml + this.getComponentForXml();
		return xml;
	}

	/**
	 * componentIdパラメータ集計.
	 * 
	 * @return componentId
	 */
	private String getComponentForXml() {
		// A null or empty componentId is omitted. For example, "btn1" gives ` componentId="btn1"
		// `.
		if (this.componentId == null) {
			// どこのテストでnull?
			return "";
		} else if (this.componentId.equals("")) {
			// componentIdが無いときはDefaultなのでnullでよい
			return "";
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(" componentId=\"");
			sb.append(this.componentId);
			sb.append("\" ");
			return sb.toString();
		}
	}

	/**
	 * componentId取得.
	 * 
	 * @return componentId
	 */
	public String getComponentId() {
		return this.componentId;
	}

	/**
	 * setComponentId.
	 * 
	 * @param componentId
	 *            componentId
	 */
	public void setComponentId(final String componentId) {
		this.componentId = componentId;
		firePropertyChange(P_COMPONENTID, null, componentId);
	}

	/*
	 * @see
	 * jp.co.weltavo.laxide.model.js.JSBaseModel#setAttribute(org.jdom.Element)
	 */
	@Override
	public void setAttribute(Element element) {
		super.setAttribute(element);

		// The type is set to a fixed string after super.setAttribute, so the resulting type does
		// not depend on the element.
		this.setType("letsAjaxJs_js_sampleFunction");

		// XMLからJSNameをセット
		String jsNameStr = element.getAttributeValue("jsName");
		// JDOM returns null for a missing attribute. jsName then becomes null and is omitted from
		// the XML, and so does componentId.
		setJsName(jsNameStr);
		setComponentId(element.getAttributeValue("componentId"));

	}
}
