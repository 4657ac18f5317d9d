package app.core;

/** A concrete {@link BaseConfig}. */
public final class DefaultConfig extends BaseConfig {

  public DefaultConfig() {
    super();
  }

  /** Creates a config based on the given one. */
  public DefaultConfig(BaseConfig defaultConfig) {
    super(defaultConfig);
  }
}
