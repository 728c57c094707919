// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.state;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import pl.priveren.glib.geom.vector.Vector2i;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.input.KInput;
import pl.priveren.glib.logic.standard.EntityBase;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.glib.state.transitions.TransitionThroughColor;

public abstract class State {
	protected static State current, next;
	protected static TransitionThroughColor out, in;
	protected static Vector2i displaySize = new Vector2i(0, 0);
	
	public final List<EntityBase> entities = new ArrayList<EntityBase>();
	public final List<Renderable> renderables = new ArrayList<Renderable>();
	
	// the hook for when this state becomes the current one
	protected void onEnter() {}
	
	public static State get() {return current;}
	public Vector2i getDisplaySize() {return displaySize;}
	
	// takes effect after the tick: fades out through the first transition (null: at once), enters the state, fades in through the second
	public static void change(State state, TransitionThroughColor out, TransitionThroughColor in) {
		next = state;
		State.out = out;
		State.in = in;
	}
	
	public static void tick() {
		if (current != null) for (EntityBase e : new ArrayList<EntityBase>(current.entities)) e.update();
		KInput.tick();
		if (out != null && !out.update()) return;
		out = null;
		if (next != null) {
			current = next;
			next = null;
			current.onEnter();
		} else if (in != null && in.update()) in = null;
	}
	
	public static void render(Graphics g) {
		if (current != null) for (Renderable r : current.renderables) r.render(g);
		if (out != null || in != null) (out != null ? out : in).render(g, displaySize);
	}
	
	// opens the window and runs 60 ticks a second, each followed by drawing
	public static void run(String title, int width, int height) {
		displaySize = new Vector2i(width, height);
		SwingUtilities.invokeLater(() -> {
			JPanel panel = new JPanel() {
				@Override protected void paintComponent(java.awt.Graphics g) {
					super.paintComponent(g);
					render(new Graphics((Graphics2D)g));
				}
			};
			panel.setPreferredSize(new Dimension(width, height));
			panel.setBackground(java.awt.Color.BLACK);
			panel.setFocusable(true);
			panel.addKeyListener(new KeyAdapter() {
				@Override public void keyPressed(KeyEvent e) {KInput.set(KInput.fromAwt(e.getKeyCode()), true);}
				@Override public void keyReleased(KeyEvent e) {KInput.set(KInput.fromAwt(e.getKeyCode()), false);}
			});
			JFrame frame = new JFrame(title);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setResizable(false);
			frame.add(panel);
			frame.pack();
			frame.setVisible(true);
			panel.requestFocusInWindow();
			new Timer(1000 / 60, e -> {
				tick();
				panel.repaint();
			}).start();
		});
	}
}
