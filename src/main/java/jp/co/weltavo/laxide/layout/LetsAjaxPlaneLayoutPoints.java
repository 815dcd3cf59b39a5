/*
 * Holds the simplest geometry, a single contents area with no header, footer or side columns, and
 * the square path drawn around it. Both contents corners and the path are built once in the
 * constructor; every other area getter returns null.
 */
package jp.co.weltavo.laxide.layout;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class LetsAjaxPlaneLayoutPoints extends AbstractLayoutPoints {
	private Point contentsStartPoint = null;
	private Point contentsEndPoint = null;
	private PointList pointlist = null;


	public LetsAjaxPlaneLayoutPoints(){
		 // The contents area covers the whole 500 by 500 region starting at the origin.
		 contentsStartPoint = new Point(0,0);
		 contentsEndPoint = new Point(500,500);

		 // The five vertices trace the area shifted by 10 on both axes, and repeating (10,10) at
		 // the end closes the square, since a Polyline does not join its last point back to its
		 // first.
		 pointlist = new PointList();
		 pointlist.addPoint(new Point(10,10));
		 pointlist.addPoint(new Point(510,10));
		 pointlist.addPoint(new Point(510,510));
		 pointlist.addPoint(new Point(10,510));
		 pointlist.addPoint(new Point(10,10));
	}
	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getContentsEndPoint()
	 */
	public Point getContentsEndPoint() {
		return contentsEndPoint;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getContentsStartPoint()
	 */
	public Point getContentsStartPoint() {
		return contentsStartPoint;
	}

	/**
	 * There is no footer area here, so both footer corners are null.
	 */
	public Point getFooterEndPoint() {
		return null;
	}

	public Point getFooterStartPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getHeaderEndPoint()
	 */
	public Point getHeaderEndPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getHeaderStartPoint()
	 */
	public Point getHeaderStartPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getPointList()
	 */
	public PointList getPointList() {
		return pointlist;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideLeftEndPoint()
	 */
	public Point getSideLeftEndPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideLeftStartPoint()
	 */
	public Point getSideLeftStartPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideRightEndPoint()
	 */
	public Point getSideRightEndPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideRightStartPoint()
	 */
	public Point getSideRightStartPoint() {
		return null;
	}

}
