/*
 * Base edit part that listens to its AbstractModel while active and hands the model itself to the
 * property view as its property source.
 */
package jp.co.weltavo.laxide.editParts;

import java.beans.PropertyChangeListener;

import jp.co.weltavo.laxide.model.base.AbstractModel;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * モデルの変更を監視するEditPartの基底クラス
 */
public abstract class EditPartWithListener extends AbstractGraphicalEditPart
		implements PropertyChangeListener {

	/**
	 * Listening starts after super.activate and stops before super.deactivate, so only an active
	 * part receives events.
	 */
	public void activate() {
		super.activate();
		((AbstractModel) getModel()).addPropertyChangeListener(this);
	}

	public void deactivate() {
		((AbstractModel) getModel()).removePropertyChangeListener(this);
		super.deactivate();
	}

	/**
	 * プロパティビューへモデルを渡す。
	 */
	public Object getAdapter(Class key) {
		if (key == IPropertySource.class) {
			return getModel();
		}
		return super.getAdapter(key);
	}
}
