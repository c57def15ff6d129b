// Stand-in for Minecraft's MoveControl: the wanted position, speed, strafe and operation; tick turns and sets speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    // mob
    protected final Mob f_24974_;
    // wantedX, wantedY, wantedZ, speedModifier
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    // strafeForwards, strafeRight
    protected float f_24979_;
    protected float f_24980_;
    // operation
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    // hasWanted
    public boolean m_24995_() {
        return this.f_24981_ == Operation.MOVE_TO;
    }


    // setWantedPosition
    public void m_6849_(double x, double y, double z, double speed) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speed;
        if (this.f_24981_ != Operation.JUMPING) {
            this.f_24981_ = Operation.MOVE_TO;
        }
    }

    // strafe
    public void m_24988_(float forward, float right) {
        this.f_24981_ = Operation.STRAFE;
        this.f_24979_ = forward;
        this.f_24980_ = right;
        this.f_24978_ = 0.25;
    }

    // tick: toward the wanted position the mob turns and takes its speed; strafing and jumping are not run
    public void m_8126_() {
        if (this.f_24981_ == Operation.MOVE_TO) {
            this.f_24981_ = Operation.WAIT;
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
                this.f_24974_.m_21564_(0.0F);
                return;
            }
            // Minecraft's version then switches to jumping when the target is above step height
            // and horizontally close; this stub never does.
            float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
            this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, 90.0F));
            this.f_24974_.m_7910_((float) (this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
        } else {
            this.f_24974_.m_21564_(0.0F);
        }
    }

    // rotlerp
    protected float m_24991_(float from, float to, float max) {
        float delta = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        delta = Math.max(-max, Math.min(max, delta));
        float result = from + delta;
        if (result < 0.0F) result += 360.0F;
        else if (result > 360.0F) result -= 360.0F;
        return result;
    }

    public enum Operation {
        WAIT, MOVE_TO, STRAFE, JUMPING
    }
}
