package webview.pigeon;

/** An item that WeightedItem pairs with a weight. */
public interface Item {}
