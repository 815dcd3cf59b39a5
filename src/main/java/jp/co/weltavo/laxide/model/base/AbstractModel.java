/*
 * Gives every model property-change notification, with the model itself as the event source. It
 * also supplies a property-sheet implementation that shows nothing by default: no descriptors,
 * null values, nothing marked as set, and resets and writes that are ignored. Subclasses override
 * those methods to expose real properties and must provide id, type and constraint accessors.
 */
package jp.co.weltavo.laxide.model.base;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * 全モデルの基底クラス<br>
 * プロパティ変更の通知とプロパティシートへの値の受け渡しを行う。
 */
public abstract class AbstractModel implements IPropertySource {

	private PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	/**
	 * プロパティの変更をリスナへ通知する。
	 */
	public void firePropertyChange(String propName, Object oldValue, Object newValue) {
		// PropertyChangeSupport sends no event when the old and new values are equal and non-null,
		// so setting a property to its current value notifies no listener.
		listeners.firePropertyChange(propName, oldValue, newValue);
	}

	public abstract void setId(String id);

	public abstract void setType(String type);

	public abstract Rectangle getConstraint();

	public abstract void setConstraint(Rectangle rect);

	public Object getEditableValue() {
		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		return new IPropertyDescriptor[0];
	}

	public Object getPropertyValue(Object id) {
		return null;
	}

	public boolean isPropertySet(Object id) {
		return false;
	}

	public void resetPropertyValue(Object id) {
	}

	public void setPropertyValue(Object id, Object value) {
	}
}
