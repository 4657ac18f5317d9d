/*
 * Ends a comparison chain with a fixed result. Every compare variant returns this same object
 * without looking at its arguments, so later comparisons are skipped and result() yields the
 * stored size.
 */
package app.core;

import java.util.Comparator;

public final class SizedNode extends ComparisonChain {
   public final int size;

   public SizedNode(int size) {
      this.size = size;
   }

   @Override
   public final int result() {
      return this.size;
   }

   @Override
   public final ComparisonChain compare(int left, int right) {
      return this;
   }

   @Override
   public final ComparisonChain compare(Object left, Object right, Comparator comparator) {
      return this;
   }

   @Override
   public final ComparisonChain d(boolean left, boolean right) {
      return this;
   }

   @Override
   public final ComparisonChain e(boolean left, boolean right) {
      return this;
   }
}
