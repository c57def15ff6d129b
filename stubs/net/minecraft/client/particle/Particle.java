// Stand-in for Minecraft's Particle: position, motion, colour and age, moved each tick without collision.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    // level
    protected final ClientLevel f_107208_;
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
    // hasPhysics, removed
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    // random
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    // age, lifetime, gravity
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    // rCol, gCol, bCol, alpha
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    // roll, oRoll
    protected float f_107231_;
    protected float f_107204_;
    // friction
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107264_(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    // the given speed plus a small random spread
    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        f_107215_ = xSpeed + (f_107223_.m_188500_() * 2.0 - 1.0) * 0.4;
        f_107216_ = ySpeed + (f_107223_.m_188500_() * 2.0 - 1.0) * 0.4;
        f_107217_ = zSpeed + (f_107223_.m_188500_() * 2.0 - 1.0) * 0.4;
        double speed = (f_107223_.m_188500_() + f_107223_.m_188500_() + 1.0) * 0.15;
        double length = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        f_107215_ = f_107215_ / length * speed * 0.4;
        f_107216_ = f_107216_ / length * speed * 0.4 + 0.1;
        f_107217_ = f_107217_ / length * speed * 0.4;
    }

    // tick: ages, falls by gravity, moves and slows by friction; removed at the end of its lifetime
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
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
        f_107227_ = red;
        f_107228_ = green;
        f_107229_ = blue;
    }

    // setAlpha
    protected void m_107271_(float alpha) {
        f_107230_ = alpha;
    }

    // setLifetime
    public void m_107257_(int lifetime) {
        f_107225_ = lifetime;
    }

    // scale
    public Particle m_6569_(float scale) {
        return this;
    }

    // remove
    public void m_107274_() {
        f_107220_ = true;
    }

    // isAlive
    public boolean m_107276_() {
        return !f_107220_;
    }

    // getRenderType
    public abstract ParticleRenderType m_7556_();
}
