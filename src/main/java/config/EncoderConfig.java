/*
 * Registers an encoder for a class and returns the config, so calls chain.
 */
package config;

import encoders.ObjectEncoder;

public interface EncoderConfig {
    EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder);
}
