// Stand-in for the engine's AggregatorInfo: one aggregate of a query (its name, aggregator and distinct flag).
package COM.dradevo._5;

import COM.dradevo._49.Aggregator;

public class AggregatorInfo implements java.io.Serializable {
  private final String name;
  private final Aggregator aggregator;
  private final boolean distinct;

  public AggregatorInfo(String name, Aggregator aggregator, boolean distinct) {
    this.name = name;
    this.aggregator = aggregator;
    this.distinct = distinct;
  }

  public boolean isDistinct() { return distinct; }

  public boolean isSystemAggregate() { return aggregator.isSystemAggregate(); }

  public String toString() { return name + (distinct ? " DISTINCT" : ""); }
}
