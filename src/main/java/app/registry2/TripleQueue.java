/*
 * Final subclass that passes the fixed value 3 to its superclass constructor.
 */
package app.registry2;

import j1.f_2;

public final class TripleQueue extends f_2 {
  public TripleQueue() {
    super(3);
  }
}
