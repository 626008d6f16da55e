package barcode.decode;

import com.google.zxing.common.detector.MathUtils;

public class ResultPoint2 {

	public final float x;
	public final float y;
  
  public ResultPoint2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Coordinates are compared exactly, so points that differ only by rounding are unequal.
   */
  public final boolean equals(Object other) {
    if (other instanceof ResultPoint2) {
      ResultPoint2 otherPoint = (ResultPoint2) other;
      return x == otherPoint.x && y == otherPoint.y;
    }
    return false;
  }

  public final int hashCode() {
    return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
  }

  public final String toString() {
    return '(' + String.valueOf(x) + ',' + y + ')';
  }

  /**
   * Reorders the first three entries in place so B is the point facing the longest side and A, B,
   * C wind one fixed way.
   */
  public static void orderBestPatterns(ResultPoint2[] patterns) {

    // Find distances between pattern centers
    float zeroOneDistance = ResultPoint2.distance(patterns[0], patterns[1]);
    float oneTwoDistance = ResultPoint2.distance(patterns[1], patterns[2]);
    float zeroTwoDistance = ResultPoint2.distance(patterns[0], patterns[2]);

    ResultPoint2 pointA;
    ResultPoint2 pointB;
    ResultPoint2 pointC;
    
    // Assume one closest to other two is B; A and C will just be guesses at first
    if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
      pointB = patterns[0];
      pointA = patterns[1];
      pointC = patterns[2];
    } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
      pointB = patterns[1];
      pointA = patterns[0];
      pointC = patterns[2];
    } else {
      pointB = patterns[2];
      pointA = patterns[0];
      pointC = patterns[1];
    }

    // Use cross product to figure out whether A and C are correct or flipped.
    // This asks whether BC x BA has a positive z component, which is the arrangement
    // we want for A, B, C. If it's negative, then we've got it flipped around and
    // should swap A and C.
    if (crossProductZ(pointA, pointB, pointC) < 0.0f) {
      ResultPoint2 temp = pointA;
      pointA = pointC;
      pointC = temp;
    }

    patterns[0] = pointA;
    patterns[1] = pointB;
    patterns[2] = pointC;
  }

  public static float distance(ResultPoint2 pattern1, ResultPoint2 pattern2) {
      
  	float x1 = pattern1.x;
  	float y1 = pattern1.y;
  	
  	float x2 = pattern2.x;
  	float y2 = pattern2.y;
  	
    return MathUtils.distance(x1, y1, x2, y2);
  }

  /**
   * This is the z component of (C − B) × (A − B). It is zero for collinear points, which leaves A
   * and C in their guessed order.
   */
  private static float crossProductZ(ResultPoint2 pointA, ResultPoint2 pointB, ResultPoint2 pointC) {
	    float bX = pointB.x;
	    float bY = pointB.y;
	    return ((pointC.x - bX) * (pointA.y - bY)) - ((pointC.y - bY) * (pointA.x - bX));
	  }
}
