/*
 * Incremental project builder that chooses between two passes over the project. A full build, or
 * an incremental build with no recorded delta, shows an information dialog on the UI thread and
 * walks every project resource with LetsAjaxResourceVisitor. An incremental build that has a delta
 * hands it to LetsAjaxDeltaVisitor instead. Visitor failures are printed and then rethrown, so the
 * build still reports them.
 */
package jp.co.weltavo.laxide.wizards;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class LetsAjaxBuilder extends IncrementalProjectBuilder {

	public static final String BUILDER_ID = "jp.co.weltavo.laxide.wizards.LetsAJAXBuilder";

	@SuppressWarnings("unchecked")
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor)
			throws CoreException {

		// ビルドの種類に応じて適切な方法を呼び出す.
		if (kind == FULL_BUILD) {
			fullBuild(monitor);
		} else {
			// デルタを取得する.
			IResourceDelta delta = getDelta(getProject());

			// デルタがない場合は全ビルドする.
			if (delta == null) {
				// getDelta returns null when the builder has no earlier state for this project, so
				// the whole project is visited instead.
				fullBuild(monitor);
			} else {
				incrementalBuild(delta, monitor);
			}
		}

		// Returning null asks for no deltas of other projects on the next run.
		return null;
	}

	private void fullBuild(IProgressMonitor monitor) throws CoreException {
		// ビルドのスレッドからは開けないため、UIスレッドで開く.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openInformation(null, "ビルド", "フルビルド");
			}
		});
		try {
			getProject().accept(new LetsAjaxResourceVisitor());
		} catch (CoreException e) {
			e.printStackTrace();
			throw e;
		}
	}

	private void incrementalBuild(IResourceDelta delta, IProgressMonitor monitor) throws CoreException {
		try {
			delta.accept(new LetsAjaxDeltaVisitor());
		} catch (CoreException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
