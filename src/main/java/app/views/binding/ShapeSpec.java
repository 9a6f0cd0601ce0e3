/*
 * Collects a corner treatment, a size and an edge family for each of the four corners of a shape,
 * then copies them into a new ShapeModel. The no-argument constructor starts every corner as
 * rounded, with size zero and edge family 0. The int constructor leaves every field null. Callers
 * may reassign any field before calling build.
 */
package app.views.binding;

import shape.CutCorner;
import shape.EdgeFamily;
import shape.RoundedCorner;
import shape.FixedSize;
import shape.ShapeModel;
import shape.SizeValue;

/**
 * Builds a {@link ShapeModel} from four corners, four sizes and four edge families.
 */
public final class ShapeSpec {

  /**
   * The fields are typed Object, so any value can be assigned. Types are checked only when build
   * casts them: a value of the wrong type throws ClassCastException there, while null passes
   * through the cast unchanged.
   */
  public Object cornerTopLeft;
  public Object cornerTopRight;
  public Object cornerBottomRight;
  public Object cornerBottomLeft;

  public Object sizeTopLeft;
  public Object sizeTopRight;
  public Object sizeBottomRight;
  public Object sizeBottomLeft;

  public Object familyTopLeft;
  public Object familyTopRight;
  public Object familyBottomRight;
  public Object familyBottomLeft;

  /**
   * Each corner gets its own RoundedCorner, FixedSize and EdgeFamily instance, so no default
   * object is shared between corners.
   */
  public ShapeSpec() {
    cornerTopLeft = new RoundedCorner();
    cornerTopRight = new RoundedCorner();
    cornerBottomRight = new RoundedCorner();
    cornerBottomLeft = new RoundedCorner();

    sizeTopLeft = new FixedSize(0.0F);
    sizeTopRight = new FixedSize(0.0F);
    sizeBottomRight = new FixedSize(0.0F);
    sizeBottomLeft = new FixedSize(0.0F);

    familyTopLeft = new EdgeFamily(0);
    familyTopRight = new EdgeFamily(0);
    familyBottomRight = new EdgeFamily(0);
    familyBottomLeft = new EdgeFamily(0);
  }

  public static void validateType(com.google.android.material.shape.CornerTreatment corner) {
    if (corner instanceof RoundedCorner
        || corner instanceof CutCorner) {
      // Nothing to do for either corner type.
    }
  }

  /**
   * Each call creates a fresh ShapeModel but assigns field references directly. The corner, size
   * and family objects are therefore shared between this spec and every model built from it.
   */
  public ShapeModel build() {
    ShapeModel shape = new ShapeModel(0);
    shape.cornerTopLeft = (com.google.android.material.shape.CornerTreatment) cornerTopLeft;
    shape.cornerTopRight = (com.google.android.material.shape.CornerTreatment) cornerTopRight;
    shape.cornerBottomRight = (com.google.android.material.shape.CornerTreatment) cornerBottomRight;
    shape.cornerBottomLeft = (com.google.android.material.shape.CornerTreatment) cornerBottomLeft;
    shape.sizeTopLeft = (SizeValue) sizeTopLeft;
    shape.sizeTopRight = (SizeValue) sizeTopRight;
    shape.sizeBottomRight = (SizeValue) sizeBottomRight;
    shape.sizeBottomLeft = (SizeValue) sizeBottomLeft;
    shape.familyTopLeft = (EdgeFamily) familyTopLeft;
    shape.familyTopRight = (EdgeFamily) familyTopRight;
    shape.familyBottomRight = (EdgeFamily) familyBottomRight;
    shape.familyBottomLeft = (EdgeFamily) familyBottomLeft;
    return shape;
  }

  // Leaves every field unset.
  public ShapeSpec(int unused) {}
}
