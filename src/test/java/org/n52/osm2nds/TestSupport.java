package org.n52.osm2nds;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXB;

import org.n52.osm2nds.data.osm.restructured.OSM;
import org.n52.osm2nds.data.osm.schema.Member;
import org.n52.osm2nds.data.osm.schema.Nd;
import org.n52.osm2nds.data.osm.schema.Node;
import org.n52.osm2nds.data.osm.schema.Osm;
import org.n52.osm2nds.data.osm.schema.Relation;
import org.n52.osm2nds.data.osm.schema.Tag;
import org.n52.osm2nds.data.osm.schema.Way;
import org.n52.osm2nds.logging.ILoggingEventListener;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.logging.LoggingEvent;
import org.n52.osm2nds.parameters.schema.Parameters;

/** Builders for OSM and parameter data, and a collector for the shared log. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Parses the content of a parameters element; ' may stand for ". */
	public static Parameters parameters(String content) {
		// Every apostrophe becomes a double quote, e.g. v='x' turns into v="x". The content can
		// therefore hold no literal apostrophe.
		String xml = "<parameters>" + content.replace('\'', '"') + "</parameters>";
		// JAXB.unmarshal reports malformed content with the unchecked DataBindingException.
		return JAXB.unmarshal(new StringReader(xml), Parameters.class);
	}

	/** A way with tags given as "k=v k=v" (or "") and the given node refs. */
	public static Way way(long id, String tags, long... refs) {
		Way way = new Way();
		way.setId(BigInteger.valueOf(id));
		// The refs are added in the given order, which becomes the way's node order.
		for (long ref : refs) {
			Nd nd = new Nd();
			nd.setRef(BigInteger.valueOf(ref));
			way.getNd().add(nd);
		}
		way.getTag().addAll(tags(tags));
		return way;
	}

	/** A relation with tags "k=v ..." and members "type:ref:role ...". */
	public static Relation relation(long id, String tags, String members) {
		Relation relation = new Relation();
		relation.setId(BigInteger.valueOf(id));
		relation.getTag().addAll(tags(tags));
		// Each member needs all three parts, e.g. "way:7:from". A missing part throws
		// ArrayIndexOutOfBoundsException, and a non-numeric ref throws NumberFormatException.
		for (String m : members.split(" ")) {
			String[] parts = m.split(":");
			Member member = new Member();
			member.setType(parts[0]);
			member.setRef(new BigInteger(parts[1]));
			member.setRole(parts[2]);
			relation.getMember().add(member);
		}
		return relation;
	}

	/** A turn restriction relation: type=restriction and the given restriction value. */
	public static Relation restriction(long id, String restriction, String members) {
		return relation(id, "type=restriction restriction=" + restriction, members);
	}

	/** An OSM with the nodes 1..nodes and the given ways and relations. */
	public static OSM osm(int nodes, Object... waysAndRelations) {
		Osm osm = new Osm();
		// The nodes carry only their IDs, 1 to nodes, and have no tags.
		for (int i = 1; i <= nodes; i++) {
			Node node = new Node();
			node.setId(BigInteger.valueOf(i));
			osm.getNode().add(node);
		}
		for (Object o : waysAndRelations) {
			if (o instanceof Way) {
				osm.getWay().add((Way) o);
			} else {
				osm.getRelation().add((Relation) o);
			}
		}
		return new OSM(osm);
	}

	private static List<Tag> tags(String tags) {
		List<Tag> list = new ArrayList<>();
		for (String kv : tags.split(" ")) {
			// Empty pieces are skipped, so "" and doubled spaces add no tag.
			if (!kv.isEmpty()) {
				Tag tag = new Tag();
				// The split is at the first '=', so "a=b=c" gives key "a" and value "b=c". A piece
				// without '=' throws StringIndexOutOfBoundsException.
				tag.setK(kv.substring(0, kv.indexOf('=')));
				tag.setV(kv.substring(kv.indexOf('=') + 1));
				list.add(tag);
			}
		}
		return list;
	}

	/** Collects the messages of the shared log; resets its counters on creation. */
	public static class LogCollector implements ILoggingEventListener {
		/**
		 * The log is one shared instance, so every collector sees every message. Each test must
		 * call remove when it is done.
		 */
		public static final LogMessageInformer LOG = LogMessageInformer.getInstance();
		private final List<String> messages = new ArrayList<>();

		public LogCollector() {
			// The reset comes before registering, so counts from earlier tests do not leak in.
			LOG.resetLogger();
			LOG.addLoggingEventListener(this);
		}

		public void remove() {
			LOG.removeLoggingEventListener(this);
		}

		@Override
		public void loggingMessageOccured(LoggingEvent event) {
			messages.add(event.getMessage());
		}

		/** The messages as fired: "yyyy-MM-dd HH:mm:ss TYPE: text". */
		public List<String> messages() {
			// This is a copy, so later messages do not change a list already taken.
			return new ArrayList<>(messages);
		}

		/** The messages without their date ("yyyy-MM-dd HH:mm:ss "), e.g. "WARN: text". */
		public List<String> lines() {
			// 20 is the 19 characters of date and time plus one space. The result is unmodifiable.
			return messages.stream().map(m -> m.substring(20)).toList();
		}

		/** The lines containing the given text. */
		public List<String> lines(String containing) {
			return lines().stream().filter(l -> l.contains(containing)).toList();
		}

		public void clear() {
			messages.clear();
		}
	}
}
