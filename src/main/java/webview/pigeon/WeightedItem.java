/*
 * Pairs an item with a float weight in two final fields.
 */
package webview.pigeon;

public final class WeightedItem {
  public final Item item;
  public final float weight;

  public WeightedItem(Item item, float weight) {
    this.item = item;
    this.weight = weight;
  }
}
