// Stand-in for Konfetti's KonfettiView: draws each system's particles as plain solid rects or
// circles, moving each frame by their velocity (dp a frame), while the system's emitter runs and
// until its particles have left the view; a finished system is dropped from systems.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.gardalio.bitslice.ConfettiBuilder;
import com.gardalio.bitslice.Emitter;
import com.gardalio.bitslice.Shape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KonfettiView extends View {

    /** Told when a system has finished, with the number of systems still running. */
    public interface OnParticleSystemUpdateListener {
        void onParticleSystemEnded(KonfettiView view, ConfettiBuilder system, int activeSystems);
    }

    /** One piece of confetti: position and velocity in px, size in dp, rotation in degrees. */
    public static final class Particle {
        float x;
        float y;
        final float vx;
        final float vy;
        final int sizeInDp;
        final Shape shape;
        final int color;
        final float spin;
        float angle;

        public Particle(float x, float y, float vx, float vy, int sizeInDp, Shape shape, int color,
                float spin) {
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.sizeInDp = sizeInDp;
            this.shape = shape;
            this.color = color;
            this.spin = spin;
        }
    }

    public final List<ConfettiBuilder> systems = new ArrayList<>();
    public OnParticleSystemUpdateListener onParticleSystemUpdateListener;

    private final Map<ConfettiBuilder, List<Particle>> particles = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float density = getResources().getDisplayMetrics().density;
        float margin = 100 * density;
        for (Iterator<ConfettiBuilder> it = systems.iterator(); it.hasNext(); ) {
            ConfettiBuilder system = it.next();
            List<Particle> list = particles.computeIfAbsent(system, s -> new ArrayList<>());
            Emitter emitter = system.getEmitter();
            boolean emitting = emitter != null && emitter.emit(now, list);
            for (Particle p : list) {
                p.x += p.vx * density;
                p.y += p.vy * density;
                p.angle += p.spin;
                float half = p.sizeInDp * density / 2;
                paint.setColor(p.color);
                if (p.shape == Shape.CIRCLE) {
                    canvas.drawCircle(p.x, p.y, half, paint);
                } else {
                    canvas.save();
                    canvas.rotate(p.angle, p.x, p.y);
                    canvas.drawRect(p.x - half, p.y - half, p.x + half, p.y + half, paint);
                    canvas.restore();
                }
            }
            list.removeIf(p -> p.x < -margin || p.x > getWidth() + margin
                    || p.y < -margin || p.y > getHeight() + margin);
            if (!emitting && list.isEmpty()) {
                it.remove();
                particles.remove(system);
                if (onParticleSystemUpdateListener != null) {
                    onParticleSystemUpdateListener.onParticleSystemEnded(this, system, systems.size());
                }
            }
        }
        if (!systems.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
