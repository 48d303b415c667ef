/*
 * Describes one GraphQL mutation that cancels orders through the customer field, and turns the
 * reply into typed objects. The caller passes an input value to the constructor or to Builder.
 * Variables keeps that value and writes it under the name input, which the cancelOrder field's
 * argument map refers to. Data.Mapper reads the response from the top down, passing each nested
 * object to Customer.Mapper, CancelOrder.Mapper and Order.Mapper in turn. Each response class can
 * write itself back through marshaller(). Every mapper and marshaller reads its class's
 * $responseFields array by position, so an entry's index must match the order in which it is used.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_cancelOrderInput;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CancelOrdersMutation implements Mutation<CancelOrdersMutation.Data, CancelOrdersMutation.Data, CancelOrdersMutation.Variables> {
    /**
     * The query text sent to the server. Its selection set must list the same fields, in the same
     * nesting, as the $responseFields arrays below, or the mappers will ask for keys that the
     * reply does not contain.
     */
    public static final String OPERATION_DEFINITION = "mutation cancelOrders($input: CEP_cancelOrderInput) {\n" +
            "  customer {\n" +
            "    __typename\n" +
            "    cancelOrder(input: $input) {\n" +
            "      __typename\n" +
            "      orders {\n" +
            "        __typename\n" +
            "        salesforceOrderID\n" +
            "        status\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Holds the same string as the definition, and queryDocument() returns this one.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    /**
     * Name reported for the operation; it matches the name after the mutation keyword in
     * OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "cancelOrders";
        }
    };

    /**
     * Holds the single input variable; it is set once in the constructor and never replaced.
     */
    private final CancelOrdersMutation.Variables variables;

    /**
     * A null input is accepted; Variables stores it and later writes it as a null variable.
     */
    public CancelOrdersMutation(CEP_cancelOrderInput input) {
        this.variables = new CancelOrdersMutation.Variables(input);
    }

    @Override
    public String operationId() {
        // Returns a fixed identifier string for this operation, the same on every call.
        return "f55d1f4f343181a0c33cd5161330134f5ae29b8733e411a71d1ab73b2e694c63";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CancelOrdersMutation.Data wrapData(CancelOrdersMutation.Data data) {
        return data;
    }

    @Override
    public CancelOrdersMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CancelOrdersMutation.Data> responseFieldMapper() {
        // Builds a new mapper on each call, and that mapper creates its own nested mappers, so
        // separate calls share no mapper instances.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static CancelOrdersMutation.Builder builder() {
        return new CancelOrdersMutation.Builder();
    }

    /**
     * Lets callers set input step by step; if input() is never called, build() passes null.
     */
    public static final class Builder {
        private CEP_cancelOrderInput input;

        Builder() {
        }

        public CancelOrdersMutation.Builder input(CEP_cancelOrderInput input) {
            this.input = input;
            return this;
        }

        /**
         * Creates the mutation from the input held at this moment; setting input on the builder
         * afterwards does not change a mutation already built.
         */
        public CancelOrdersMutation build() {
            return new CancelOrdersMutation(input);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Has one entry, customer, read as an object and marked optional by the fourth argument
         * true, so a reply may leave it null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())

        };

        final CancelOrdersMutation.Customer customer;

        /**
         * Built on the first toString() call and reused afterwards; volatile so that other threads
         * see the cached string once it is written.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * Set only after $hashCode is stored, so a thread that reads true also sees the stored
         * hash, because both fields are volatile.
         */
        private volatile boolean $hashCodeMemoized;

        public Data(CancelOrdersMutation.Customer customer) {
            this.customer = customer;
        }
        public CancelOrdersMutation.Customer customer() {
            return this.customer;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null customer is written as null; otherwise the nested marshaller writes
                    // the customer's fields under this entry.
                    writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "customer=" + customer
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CancelOrdersMutation.Data) {
                CancelOrdersMutation.Data that = (CancelOrdersMutation.Data) o;
                return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once: h starts at 1, is multiplied by 1000003 and is XORed with
            // the customer hash, so a null customer gives 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (customer == null) ? 0 : customer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every customer that this mapper reads.
             */
            final CancelOrdersMutation.Customer.Mapper customerFieldMapper = new CancelOrdersMutation.Customer.Mapper();

            @Override
            public CancelOrdersMutation.Data map(ResponseReader reader) {
                // readObject hands the nested reader to Customer.Mapper; the field entry decides
                // which key of the reply is read.
                final CancelOrdersMutation.Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CancelOrdersMutation.Customer>() {
                    @Override
                    public CancelOrdersMutation.Customer read(ResponseReader reader) {
                        return customerFieldMapper.map(reader);
                    }
                });
                return new CancelOrdersMutation.Data(customer);
            }
        }
    }

    public static class Customer {
        /**
         * Two entries in a fixed order. Index 0 is __typename, required (false). Index 1 is
         * cancelOrder, optional; its argument map {input: {kind: Variable, variableName: input}}
         * binds the field's input argument to the operation variable named input.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),ResponseField.forObject("cancelOrder", "cancelOrder", new UnmodifiableMapBuilder<String, Object>(1)            .put("input", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())

    .build(), true, Collections.emptyList())          };

        final String __typename;

        final CancelOrdersMutation.CancelOrder cancelOrder;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Customer(String __typename, CancelOrdersMutation.CancelOrder cancelOrder) {
            // __typename is required: a null value from the reply makes checkNotNull throw with
            // the message shown.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.cancelOrder = cancelOrder;
        }

        public String __typename() {
            return this.__typename;
        }

        public CancelOrdersMutation.CancelOrder cancelOrder() {
            return this.cancelOrder;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Index 1 matches cancelOrder's position in $responseFields, and the fields
                    // are written in array order.
                    writer.writeObject($responseFields[1], cancelOrder != null ? cancelOrder.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Customer{"
                        + "__typename=" + __typename + ", "
                        + "cancelOrder=" + cancelOrder
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CancelOrdersMutation.Customer) {
                CancelOrdersMutation.Customer that = (CancelOrdersMutation.Customer) o;
                return this.__typename.equals(that.__typename)
                        && ((this.cancelOrder == null) ? (that.cancelOrder == null) : this.cancelOrder.equals(that.cancelOrder));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the fields the same way Data does: for each field, multiply by 1000003 and
            // then XOR in that field's hash, with int overflow simply wrapping. A null cancelOrder
            // contributes 0 to the XOR.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (cancelOrder == null) ? 0 : cancelOrder.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CancelOrdersMutation.Customer> {
            final CancelOrdersMutation.CancelOrder.Mapper cancelOrderFieldMapper = new CancelOrdersMutation.CancelOrder.Mapper();

            @Override
            public CancelOrdersMutation.Customer map(ResponseReader reader) {
                // Fields are read by array index, so reordering $responseFields would pass values
                // to the wrong constructor arguments.
                final String __typename = reader.readString($responseFields[0]);
                final CancelOrdersMutation.CancelOrder cancelOrder = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CancelOrdersMutation.CancelOrder>() {
                    @Override
                    public CancelOrdersMutation.CancelOrder read(ResponseReader reader) {
                        return cancelOrderFieldMapper.map(reader);
                    }
                });
                return new CancelOrdersMutation.Customer(__typename, cancelOrder);
            }
        }
    }

    public static class CancelOrder {
        /**
         * __typename is required; orders is an optional list, so the whole list may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),ResponseField.forList("orders", "orders", null, true, Collections.emptyList())          };

        final String __typename;

        final List<CancelOrdersMutation.Order> orders;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public CancelOrder(String __typename, List<CancelOrdersMutation.Order> orders) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // The list is stored by reference; equals, hashCode and toString all use it, and
            // hashCode and toString keep the result of their first call.
            this.orders = orders;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<CancelOrdersMutation.Order> orders() {
            return this.orders;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Each list item is cast to Order, so the list must hold only Order values;
                    // each item writes itself through its own marshaller.
                    writer.writeList($responseFields[1], orders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((CancelOrdersMutation.Order) value).marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CancelOrder{"
                        + "__typename=" + __typename + ", "
                        + "orders=" + orders
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CancelOrdersMutation.CancelOrder) {
                CancelOrdersMutation.CancelOrder that = (CancelOrdersMutation.CancelOrder) o;
                return this.__typename.equals(that.__typename)
                        && ((this.orders == null) ? (that.orders == null) : this.orders.equals(that.orders));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // List.hashCode depends on element order and on each Order's hashCode, so two
                // replies with the same orders in a different order get different hashes.
                h ^= (orders == null) ? 0 : orders.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CancelOrdersMutation.CancelOrder> {
            final CancelOrdersMutation.Order.Mapper orderFieldMapper = new CancelOrdersMutation.Order.Mapper();

            @Override
            public CancelOrdersMutation.CancelOrder map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list element is read as an object and mapped by the single orderFieldMapper
                // that this mapper holds.
                final List<CancelOrdersMutation.Order> orders = reader.readList($responseFields[1], new ResponseReader.ListReader<CancelOrdersMutation.Order>() {
                    @Override
                    public CancelOrdersMutation.Order read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<CancelOrdersMutation.Order>() {
                            @Override
                            public CancelOrdersMutation.Order read(ResponseReader reader) {
                                return orderFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new CancelOrdersMutation.CancelOrder(__typename, orders);
            }
        }
    }

    public static class Order {
        /**
         * Three string entries: __typename, which is required, then the order ID and the status,
         * both optional, so either may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),ResponseField.forString("salesforceOrderID", "salesforceOrderID", null, true, Collections.emptyList()),ResponseField.forString("status", "status", null, true, Collections.emptyList())          };

        final String __typename;

        final String salesforceOrderID;

        final String status;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Order(String __typename, String salesforceOrderID, String status) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.salesforceOrderID = salesforceOrderID;
            this.status = status;
        }

        public String __typename() {
            return this.__typename;
        }

        public String salesforceOrderID() {
            return this.salesforceOrderID;
        }

        public String status() {
            return this.status;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], salesforceOrderID);
                    writer.writeString($responseFields[2], status);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Order{"
                        + "__typename=" + __typename + ", "
                        + "salesforceOrderID=" + salesforceOrderID + ", "
                        + "status=" + status
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CancelOrdersMutation.Order) {
                CancelOrdersMutation.Order that = (CancelOrdersMutation.Order) o;
                // Optional strings count as equal when both are null; __typename is compared
                // directly because the constructor rejects null.
                return this.__typename.equals(that.__typename)
                        && ((this.salesforceOrderID == null) ? (that.salesforceOrderID == null) : this.salesforceOrderID.equals(that.salesforceOrderID))
                        && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes three fields with the same multiply-then-XOR pattern. With both optional
            // strings null, the result is ((1000003 ^ t) * 1000003) * 1000003 in int arithmetic,
            // where t is the __typename hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (salesforceOrderID == null) ? 0 : salesforceOrderID.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CancelOrdersMutation.Order> {
            @Override
            public CancelOrdersMutation.Order map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String salesforceOrderID = reader.readString($responseFields[1]);
                final String status = reader.readString($responseFields[2]);
                return new CancelOrdersMutation.Order(__typename, salesforceOrderID, status);
            }
        }
    }

    /**
     * Holds the single input value as a typed field and also exposes it by name through
     * valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final CEP_cancelOrderInput input;

        /**
         * An insertion-ordered map with one key, input, whose value may be null; transient, so
         * Java serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(CEP_cancelOrderInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public CEP_cancelOrderInput input() {
            return input;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The variable is always written, with a null value when no input was given,
                    // rather than being left out.
                    writer.writeObject("input", input != null ? input.marshaller() : null);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the internal map, so callers cannot add or change
            // variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
