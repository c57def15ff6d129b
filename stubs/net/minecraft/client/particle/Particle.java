// Stand-in for Minecraft's Particle: position, motion, colour and age, moved each tick without collision.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    // xo, yo, zo
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    // x, y, z
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    // xd, yd, zd
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    // random
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    // age, lifetime, gravity
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    // friction
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        m_107264_(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    // tick: ages, falls by gravity, moves and slows by friction; removed at the end of its lifetime
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            // remove is empty in this stub, so nothing is flagged; vanilla marks the particle
            // removed and the engine drops it.
            m_107274_();
        } else {
            f_107216_ -= 0.04 * f_107226_;
            m_6257_(f_107215_, f_107216_, f_107217_);
            f_107215_ *= f_172258_;
            f_107216_ *= f_172258_;
            f_107217_ *= f_172258_;
        }
    }

    // move: no block collision is rebuilt, so the particle moves freely
    public void m_6257_(double dx, double dy, double dz) {
        m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
    }

    // setPos
    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    // setColor
    public void m_107253_(float red, float green, float blue) {
    }

    // setAlpha
    protected void m_107271_(float alpha) {
    }

    // remove
    public void m_107274_() {
    }

    // getRenderType
    public abstract ParticleRenderType m_7556_();
}
