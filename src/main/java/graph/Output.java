package graph;

/** An output made by an OutputFactory. */
public interface Output {
}
